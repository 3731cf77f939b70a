package com.gardevio.smartstore.util;

/**
 * Declared as a field type by the list fragments; nothing uses it yet.
 */
public class RecyclerTouchListener {
}
