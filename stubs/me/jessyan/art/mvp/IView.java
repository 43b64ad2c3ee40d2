// Stand-in for MVPArt (me.jessyan.art) in this project: the contract a screen offers its presenter.
package me.jessyan.art.mvp;

public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void handleMessage(Message message);
}
