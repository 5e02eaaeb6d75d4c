/*
 * Forwards writes, flushes and closes to a delegate sink but hands each IOException to onException
 * instead of throwing it.
 */
package disk.cache

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

internal class FaultHidingSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit,
) : ForwardingSink(delegate) {

    private var hasErrors = false

    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrors) {
            // After a failure the bytes are still taken out of source, so the caller sees them as
            // consumed; flush and close keep reaching the delegate.
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (exception: IOException) {
            hasErrors = true
            onException(exception)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (exception: IOException) {
            hasErrors = true
            onException(exception)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (exception: IOException) {
            hasErrors = true
            onException(exception)
        }
    }
}
