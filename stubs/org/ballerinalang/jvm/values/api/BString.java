// Stand-in for the language runtime: the string value interface that module code uses.
package org.ballerinalang.jvm.values.api;

public interface BString {

    String getValue();

    BString concat(BString str);
}
