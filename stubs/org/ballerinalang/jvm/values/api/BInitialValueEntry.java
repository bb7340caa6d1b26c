// Stand-in for the language runtime: marks an entry of a list or mapping constructor.
package org.ballerinalang.jvm.values.api;

public interface BInitialValueEntry {
}
