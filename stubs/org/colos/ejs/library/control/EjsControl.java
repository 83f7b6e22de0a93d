package org.colos.ejs.library.control;

import java.awt.*;
import javax.swing.*;

/** Stand-in for the EJS control that a view extends: Swing components by name, bound to the model. */
public class EjsControl {
  protected final org.colos.ejs.library.Simulation _simulation;
  private final java.util.Map<String, ControlElement> elements = new java.util.HashMap<>();

  public EjsControl(org.colos.ejs.library.Simulation _simulation) {
    this._simulation = _simulation;
  }

  protected ControlElement add(String _name, Component _component, String _parent, Object _constraints) {
    if (_parent != null) ((Container) elements.get(_parent).component).add(_component, _constraints);
    elements.put(_name, new ControlElement(_component));
    return elements.get(_name);
  }

  public ControlElement getConfigurableElement(String _name) {
    return elements.get(_name);
  }

  public void update() {
    elements.values().forEach(ControlElement::update);
  }

  // The model's field, after writing any value given
  private Object field(String _name, Object _value) {
    Object model = _simulation.getModel();
    try {
      java.lang.reflect.Field field = model.getClass().getField(_name);
      if (_value != null) field.set(model, _value);
      return field.get(model);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException(_name, exc);
    }
  }

  public class ControlElement {
    public final Component component;
    private java.text.DecimalFormat format = new java.text.DecimalFormat("0.00");
    private String variable, visible, shown = "";

    ControlElement(Component _component) {
      component = _component;
    }

    public ControlElement setProperty(String _property, String _value) {
      // A value in double quotes is that text
      String value = _value.replaceAll("^\"(.*)\"$", "$1");
      if (_property.equals("title") && component instanceof Frame) ((Frame) component).setTitle(value);
      else if (_property.equals("size")) {
        String[] size = value.split(",");
        component.setSize(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
        // A window's content keeps it inside an applet too
        (component instanceof JFrame ? ((JFrame) component).getContentPane() : component).setPreferredSize(component.getSize());
        component.revalidate();
      }
      else if (_property.equals("text")) setText(value);
      else if (_property.equals("format")) format = new java.text.DecimalFormat(value);
      else if (_property.equals("visible")) visible = value;
      else if (_property.equals("variable")) {
        variable = value;
        if (component instanceof JCheckBox) ((JCheckBox) component).addActionListener(_event -> write());
        if (component instanceof JTextField) ((JTextField) component).addActionListener(_event -> write());
      }
      else if (_property.equals("action")) ((AbstractButton) component).addActionListener(java.beans.EventHandler.create(java.awt.event.ActionListener.class, _simulation, value));
      else ((JComponent) component).putClientProperty(_property, value);
      update();
      return this;
    }

    void update() {
      // A field being typed in keeps its text until Enter
      if (variable != null && (!(component instanceof JTextField) || shown.equals(((JTextField) component).getText()))) show();
      if (visible != null && component.isVisible() != (Boolean) field(visible, null)) component.setVisible(!component.isVisible());
      component.repaint();
    }

    private void show() {
      Object value = field(variable, null);
      if (component instanceof JCheckBox) ((JCheckBox) component).setSelected((Boolean) value);
      else setText(shown = format.format(value));
    }

    // Comma or point; no number: the old value shows again
    private void write() {
      try {
        field(variable, component instanceof JCheckBox ? ((JCheckBox) component).isSelected() : Double.valueOf(((JTextField) component).getText().replace(',', '.').replaceAll("[^-0-9.]", "")));
      } catch (NumberFormatException exc) {
      }
      _simulation.update();
      show();
    }

    private void setText(String _text) {
      if (component instanceof AbstractButton) ((AbstractButton) component).setText(_text);
      else if (component instanceof JLabel) ((JLabel) component).setText(_text);
      else ((JTextField) component).setText(_text);
    }
  }
}
