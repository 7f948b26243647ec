// Stand-in for the parkingwang plate keyboard's input-changed listener (obfuscated name d_2).
package com.parkingwang.keyboard;

public interface d_2 {
    /** the number changed; isCompleted when it has all its characters */
    void a(String number, boolean isCompleted);

    /** the number was completed by typing its last character */
    void b(String number, boolean isAutoCompleted);
}
