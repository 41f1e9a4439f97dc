package callbacks

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import network.NetworkMonitorImpl

// kind is the branch number of the callback class R8 merged this from; only 2 (the monitor) remains.
class ConnectivityCallback(val kind: Int, private val monitor: NetworkMonitorImpl) : ConnectivityManager.NetworkCallback() {
    /**
     * All three callbacks forward to the monitor unchanged, whatever kind holds.
     */
    override fun onAvailable(network: Network) = monitor.onAvailable(network)

    override fun onLost(network: Network) = monitor.onLost(network)

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) =
        monitor.onCapabilitiesChanged(network, networkCapabilities)
}
