/*
 * Null-check helpers that throw NullPointerException. Each stack trace is trimmed so that it
 * starts at the caller rather than inside this class. checkNotNullParameter also puts the calling
 * class and method in the message.
 */
package com.github.evtevia.galaxy;

import java.util.Arrays;

public class Preconditions {
   private Preconditions() {
   }

   private static Throwable trimStackTrace(Throwable throwableToTrim) {
      return trimStackTrace(throwableToTrim, Preconditions.class.getName());
   }

   // Drops every stack frame up to and including the last one from the given class
   private static Throwable trimStackTrace(Throwable throwableToTrim, String prefix) {
      // Example: an exception created in checkNotNull has trace [Preconditions.checkNotNull,
      // Foo.bar]. The last match is at index 0, so the copy starts at 1 and keeps Foo.bar.
      StackTraceElement[] trace = throwableToTrim.getStackTrace();
      int foundIndex = -1;
      for(int index = 0; index < trace.length; ++index) {
         if (prefix.equals(trace[index].getClassName())) {
            foundIndex = index;
         }
      }

      // If no frame matches, foundIndex stays -1 and the whole trace is kept.
      throwableToTrim.setStackTrace(Arrays.copyOfRange(trace, foundIndex + 1, trace.length));
      return throwableToTrim;
   }

   public static void checkNotNull(Object obj) {
      if (obj == null) {
         throw (NullPointerException)Preconditions.trimStackTrace(new NullPointerException());
      }
   }

   public static void checkNotNullParameter(Object parameter, String parameterName) {
      if (parameter == null) {
         // Index 0 is getStackTrace and 1 this method, so 2 is the method whose parameter is checked.
         StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
         throw (NullPointerException)Preconditions.trimStackTrace(new NullPointerException("Parameter specified as non-null is null: method " + caller.getClassName() + '.' + caller.getMethodName() + ", parameter " + parameterName));
      }
   }

   /**
    * Example: a name of "view" gives the message "view must not be null".
    */
   public static void checkNotNull(Object obj, String name) {
      if (obj == null) {
         throw (NullPointerException)Preconditions.trimStackTrace(new NullPointerException(name + " must not be null"));
      }
   }
}
