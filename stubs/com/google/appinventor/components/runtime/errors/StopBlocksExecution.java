// Stand-in for App Inventor's runtime: stops the running event block without an error.
package com.google.appinventor.components.runtime.errors;

public class StopBlocksExecution extends RuntimeException {
}
