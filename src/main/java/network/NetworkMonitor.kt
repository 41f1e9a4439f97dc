package network

import android.content.Context
import android.net.Network
import android.net.NetworkCapabilities
import java.util.concurrent.ConcurrentHashMap

interface NetworkMonitor

// Keeps the networks that are up and the last capabilities reported, as ConnectivityCallback hands them on.
class NetworkMonitorImpl(val context: Context) : NetworkMonitor {
    /**
     * A concurrent set, so callbacks and readers on other threads can use it without locking.
     */
    val networks: MutableSet<Network> = ConcurrentHashMap.newKeySet()
    @Volatile
    var capabilities: NetworkCapabilities? = null
        private set

    fun onAvailable(network: Network) {
        networks.add(network)
    }

    fun onLost(network: Network) {
        networks.remove(network)
    }

    /**
     * A capabilities change also marks the network as up; only the latest capabilities are kept,
     * whichever network reported them.
     */
    fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        networks.add(network)
        capabilities = networkCapabilities
    }
}
