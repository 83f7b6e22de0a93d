package org.colos.ejs.library.utils;

/** Stand-in for the EJS locale item: a locale's name, such as es or es_ES. */
public class LocaleItem {
  private final String name;

  private LocaleItem(String _name) {
    name = _name;
  }

  public static LocaleItem getLocaleItem(String _name) {
    return new LocaleItem(_name);
  }

  @Override
  public String toString() {
    return name;
  }
}
