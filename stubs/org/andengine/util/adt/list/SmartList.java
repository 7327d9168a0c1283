// Stand-in for AndEngine (not the real engine): AndEngine's list type, a plain ArrayList here.
package org.andengine.util.adt.list;

import java.util.ArrayList;

public class SmartList<T> extends ArrayList<T> {
}
