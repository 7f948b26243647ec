// Stand-in for the MVP framework's view interface under its kept name; all methods live in d_2.
package me.jessyan.art.mvp;

public interface IView extends d_2 {
}
