/*
 * Callback that writes a batched log request to a buffered writer and lets any IOException
 * propagate to the caller.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;

import java.io.BufferedWriter;
import java.io.IOException;

public interface BatchedLogWriter
{
	void write (BatchedLogRequest request, BufferedWriter writer)throws IOException;
}
