// Stand-in for Kawa's gnu.lists.LList: a Scheme list; Empty is the empty list and Pair the rest.
package gnu.lists;

import java.util.AbstractSequentialList;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public class LList extends AbstractSequentialList<Object> {
  public static final LList Empty = new LList();

  protected LList() {
  }

  public static Pair list1(Object a) {
    return new Pair(a, Empty);
  }

  public static Pair list2(Object a, Object b) {
    return new Pair(a, list1(b));
  }

  public static Pair list3(Object a, Object b, Object c) {
    return new Pair(a, list2(b, c));
  }

  public static Pair list4(Object a, Object b, Object c, Object d) {
    return new Pair(a, list3(b, c, d));
  }

  /** Appends four items after the last pair of the list; returns the new last pair. */
  public static Pair chain4(Pair list, Object a, Object b, Object c, Object d) {
    Pair last = list;
    // This walks to the last pair before appending, while Kawa's chain4 sets the cdr of the given
    // pair itself, so the two differ when that pair already has a tail.
    while (last.getCdr() instanceof Pair) {
      last = (Pair) last.getCdr();
    }
    Pair tail = list4(a, b, c, d);
    last.setCdr(tail);
    return (Pair) ((Pair) ((Pair) tail.getCdr()).getCdr()).getCdr();
  }

  public static LList makeList(Object[] items, int start) {
    LList list = Empty;
    for (int i = items.length; --i >= start; ) {
      list = new Pair(items[i], list);
    }
    return list;
  }

  public static LList reverseInPlace(Object list) {
    Object done = Empty;
    while (list instanceof Pair) {
      Pair pair = (Pair) list;
      list = pair.getCdr();
      pair.setCdr(done);
      done = pair;
    }
    return (LList) done;
  }

  @Override
  public int size() {
    int n = 0;
    for (Object o = this; o instanceof Pair; o = ((Pair) o).getCdr()) {
      n++;
    }
    return n;
  }

  @Override
  public ListIterator<Object> listIterator(int index) {
    Object[] items = toArray();
    return new ListIterator<Object>() {
      int next = index;

      public boolean hasNext() {
        return next < items.length;
      }

      public Object next() {
        if (!hasNext()) {
          throw new NoSuchElementException();
        }
        return items[next++];
      }

      public boolean hasPrevious() {
        return next > 0;
      }

      public Object previous() {
        return items[--next];
      }

      public int nextIndex() {
        return next;
      }

      public int previousIndex() {
        return next - 1;
      }

      public void remove() {
        throw new UnsupportedOperationException();
      }

      public void set(Object o) {
        throw new UnsupportedOperationException();
      }

      public void add(Object o) {
        throw new UnsupportedOperationException();
      }
    };
  }

  @Override
  public Object[] toArray() {
    Object[] items = new Object[size()];
    int i = 0;
    for (Object o = this; o instanceof Pair; o = ((Pair) o).getCdr()) {
      items[i++] = ((Pair) o).getCar();
    }
    return items;
  }

  @Override
  public boolean equals(Object other) {
    return this == other || (other instanceof LList && super.equals(other));
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder text = new StringBuilder("(");
    for (Object item : toArray()) {
      text.append(text.length() > 1 ? " " : "").append(item);
    }
    return text.append(')').toString();
  }
}
