package com.github.evtevia.galaxy;

import java.util.Arrays;

public class Preconditions {
   private Preconditions() {
   }

   private static Throwable trimStackTrace(Throwable throwableToTrim) {
      String className = Preconditions.class.getName();
      return trimStackTrace(throwableToTrim, className);
   }

   // Drops every stack frame up to and including the last one from the given class
   private static Throwable trimStackTrace(Throwable throwableToTrim, String prefix) {
      StackTraceElement[] trace = throwableToTrim.getStackTrace();
      int length = trace.length;
      int foundIndex = -1;
      for(int index = 0; index < length; ++index) {
         StackTraceElement traceElement = trace[index];
         if (prefix.equals(traceElement.getClassName())) {
            foundIndex = index;
         }
      }

      // Trimming up to the last match removes nested helper frames, so the trace begins at the
      // caller.
      StackTraceElement[] trimmedTrace = Arrays.copyOfRange(trace, foundIndex + 1, length);
      throwableToTrim.setStackTrace(trimmedTrace);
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
         String className = caller.getClassName();
         String methodName = caller.getMethodName();
         throw (NullPointerException)Preconditions.trimStackTrace(new NullPointerException("Parameter specified as non-null is null: method " + className + '.' + methodName + ", parameter " + parameterName));
      }
   }

   public static void checkNotNull(Object obj, String name) {
      if (obj == null) {
         throw (NullPointerException)Preconditions.trimStackTrace(new NullPointerException(name + " must not be null"));
      }
   }
}
