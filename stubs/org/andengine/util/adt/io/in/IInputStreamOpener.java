// Stand-in for AndEngine's IInputStreamOpener (org.andengine.util.adt.io.in.IInputStreamOpener).
package org.andengine.util.adt.io.in;

import java.io.IOException;
import java.io.InputStream;

public interface IInputStreamOpener {
	InputStream open() throws IOException;
}
