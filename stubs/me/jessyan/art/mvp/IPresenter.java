// Stand-in for MVPArt (me.jessyan.art) in this project: presenter life cycle.
package me.jessyan.art.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
