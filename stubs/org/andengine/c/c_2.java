// Stand-in for AndEngine's IEntity (obfuscated org.andengine.c.c_2); every entity is an org.andengine.c.a_2.
package org.andengine.c;

public interface c_2 {
}
