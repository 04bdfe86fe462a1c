// Stand-in for App Inventor's runtime: the companion (REPL) screen; never made in a built app.
package com.google.appinventor.components.runtime;

public class ReplForm extends Form {
}
