package org.colos.ejs.library;

/** Stand-in for the EJS view type: what the simulation asks of a view. */
public interface View {
  org.colos.ejs.library.control.EjsControl.ControlElement getConfigurableElement(String _name);

  void update();

  void clearData();
}
