// Stand-in for the language runtime: the store of module-level locks. This module takes no lock,
// so the store holds nothing.
package org.ballerinalang.jvm;

public class BLockStore {
}
