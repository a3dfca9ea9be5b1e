/*
 * An empty final class that declares no ID constants.
 */
package com.dorrinex.lib;

public final class AttrIds {
}
