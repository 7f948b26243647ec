// Stand-in for the MVP framework's AppComponent under its second obfuscated name (same members).
package me.jessyan.art.a.a;

public interface a_2 extends AppComponent {
}
