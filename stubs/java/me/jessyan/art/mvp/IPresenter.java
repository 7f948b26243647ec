// Stand-in for the MVP framework's presenter interface under its kept name.
package me.jessyan.art.mvp;

public interface IPresenter extends b_2 {
}
