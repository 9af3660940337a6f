/*
 * Stores one named value, and its type code decides which field holds it: 900, 902 and 906 use
 * intValue, 901 and 905 use floatValue, 903 uses stringValue, and 904 uses boolValue. Fields that
 * are never set keep NaN, Integer.MIN_VALUE, null or false.
 */
package app.attrs;

/**
 * Holds an attribute name, its type code and the typed value.
 */
public final class Attribute
{
  public float floatValue = Float.NaN;
  public String stringValue = null;
  public boolean boolValue;
  public int intValue = Integer.MIN_VALUE;
  public final String name;
  public final int id;

  public Attribute(String name, int type, boolean value) {
    this.name = name;
    id = type;
    boolValue = value;
  }

  public Attribute(String name, int type, int value) {
    this.name = name;
    id = type;
    // With type 901 an int goes into floatValue and intValue stays Integer.MIN_VALUE; for example,
    // (name, 901, 3) gives floatValue 3.0.
    if (id == 901)
      floatValue = value;
    else {
      intValue = value;
    }
  }

  public Attribute(String name, int type, float value) {
    this.name = name;
    id = type;
    floatValue = value;
  }

  public Attribute(String name, int type, String value) {
    this.name = name;
    id = type;
    stringValue = value;
  }

  public Attribute(Attribute source) {
    this.name = source.name;
    id = source.id;
    intValue = source.intValue;
    floatValue = source.floatValue;
    stringValue = source.stringValue;
    boolValue = source.boolValue;
  }

  public Attribute(String name, int type) {
    this.name = name;
    id = type;
  }

  public Attribute(Attribute source, Object value) {
    this.name = source.name;
    id = source.id;
    setValue(value);
  }

  public Attribute(String name, int type, Object value) {
    this.name = name;
    id = type;
    setValue(value);
  }

  public final void setValue(Object value) {
    // Unlisted codes change no field. A boxed value of the wrong type throws ClassCastException,
    // for example an Integer under 901, and a null throws NullPointerException.
    switch (id) {
    case 900:
    case 906:
      intValue = (int) value;
      break;
    case 901:
      floatValue = (float) value;
      break;
    case 902:
      intValue = (int) value;
      break;
    case 903:
      stringValue = (String) value;
      break;
    case 904:
      boolValue = (boolean) value;
      break;
    case 905:
      floatValue = (float) value;
      break;
    }
  }

  @Override
  public final String toString() {
    String ret = "";
    ret = name + ':';
    switch (id) {
    case 901:
      ret += floatValue;
      break;
    case 900:
      ret += intValue;
      break;
    case 902:
      // printed as '#' followed by exactly eight hex digits
      String hexString = "00000000" + Integer.toHexString(intValue);
      // For example, 255 gives "00000000ff", whose last eight characters are "000000ff". A
      // negative value already has eight hex digits.
      hexString = hexString.substring(hexString.length() - 8);
      ret += "#" + hexString;
      break;
    case 903:
      ret += stringValue;
      break;
    case 904:
      ret += boolValue;
      break;
    case 905:
      ret += floatValue;
      break;
    // Code 906 is stored by setValue but still prints "????" here.
    default:
      ret += "????";
      break;

    }
    return ret;
  }
}
