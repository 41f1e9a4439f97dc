// Stand-in for okhttp3's RealCall, shrunk to yg.h_2: okhttp3's Call does the work.
package yg

typealias h_2 = okhttp3.Call
