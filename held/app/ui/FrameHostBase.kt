/*
 * Declares an abstract, empty base that joins ViewBase with HostCallbacks for subclasses.
 */
package app.ui

import app.base.HostCallbacks
import app.base.ViewBase

abstract class FrameHostBase: ViewBase(), HostCallbacks {

}
