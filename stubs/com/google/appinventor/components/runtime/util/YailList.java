// Stand-in for App Inventor's runtime: a blocks list, a Scheme list headed by *list*; as a Java
// list it holds only the items.
package com.google.appinventor.components.runtime.util;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.SimpleSymbol;
import java.util.Arrays;
import java.util.Collection;

public class YailList extends Pair {
  public static final SimpleSymbol LIST_HEADER = SimpleSymbol.valueOf("*list*");

  private YailList(Object items) {
    super(LIST_HEADER, items);
  }

  public static YailList makeList(Object[] items) {
    return new YailList(LList.makeList(items, 0));
  }

  public static YailList makeList(Collection<?> items) {
    return makeList(items.toArray());
  }

  @Override
  public int size() {
    return ((LList) getCdr()).size();
  }

  @Override
  public Object[] toArray() {
    return ((LList) getCdr()).toArray();
  }

  @Override
  public java.util.ListIterator<Object> listIterator(int index) {
    return Arrays.asList(toArray()).listIterator(index);
  }

  /** The item at a 0-based index. */
  public Object getObject(int index) {
    return toArray()[index];
  }

  public String[] toStringArray() {
    return Arrays.stream(toArray()).map(String::valueOf).toArray(String[]::new);
  }

  @Override
  public String toString() {
    return ((LList) getCdr()).toString();
  }
}
