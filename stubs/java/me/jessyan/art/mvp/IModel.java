// Stand-in for the MVP framework's model interface: a repository is told when its presenter goes.
package me.jessyan.art.mvp;

public interface IModel {
    void onDestroy();
}
