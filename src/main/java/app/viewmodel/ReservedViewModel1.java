/*
 * Empty ViewModel subclass with no fields or methods of its own.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public class ReservedViewModel1 extends ViewModel {

}
