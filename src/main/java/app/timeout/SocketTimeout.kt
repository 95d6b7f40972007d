/*
 * Reacts to an expired timeout on a socket, an h_2 or an HTTP/2 stream. timedOut performs the
 * close or cancel, newTimeoutException builds the error that callers throw, and throwIfTimedOut
 * links exit() to that error.
 */
package app.timeout

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import http2.Http2Stream
import okhttp3.internal.connection.h_2
import okhttp3.internal.http2.ErrorCode

/** Timeout whose [kind] selects what is done when it fires: 0 closes a socket, 1 cancels a call, 2 cancels an HTTP/2 stream. */
class SocketTimeout(@JvmField val target: Any, @JvmField val kind: Int) : TimeoutBase() {

  /**
   * Kinds 0 and 2 report a SocketTimeoutException whose cause is e when one is given, and kind 1
   * uses the base exception.
   */
  override fun newTimeoutException(e: IOException?): IOException {
    return when (kind) {
      0, 2 -> SocketTimeoutException("timeout").apply {
        if (e != null) initCause(e)
      }
      else -> super.newTimeoutException(e)
    }
  }

  override fun timedOut() {
    when (kind) {
      0 -> {
        val socket = target as Socket
        try {
          socket.close()
        } catch (e: Exception) {
          // A failed close is only logged.
          Logging.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
          // An AssertionError is logged only when com.bumptech.glide.e.j returns true for it, and
          // otherwise it is rethrown.
          if (!com.bumptech.glide.e.j(e)) throw e
          Logging.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        }
      }
      1 -> (target as h_2).cancel()

      else -> {
        val stream = target as Http2Stream
        stream.closeLater(ErrorCode.CANCEL)

        // Send a ping unless one is still waiting for its pong
        val connection = stream.connection
        synchronized(connection) {
          if (connection.pongsReceived < connection.pingsSent) return
          connection.pingsSent += 1
          // The pong is due one second (1000000000 ns) after the ping is counted.
          connection.pongDeadlineNs = System.nanoTime() + 1000000000
        }
        // The ping is scheduled with no delay, after the lock is released.
        connection.writerQueue.schedule(okhttp3.internal.cache.g_2("${connection.name} ping", connection, 3), 0L)
      }
    }
  }

  constructor(stream: Http2Stream) : this(stream, 2)

  fun throwIfTimedOut() {
    // Throws with no cause when exit() returns true.
    if (exit()) {
      throw newTimeoutException(null /* cause */)
    }
  }
}
