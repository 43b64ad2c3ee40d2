// Stand-in for MVPArt (me.jessyan.art) in this project: model contract; a model releases what it
// holds in onDestory (sic, as the models spell it).
package me.jessyan.art.mvp;

public interface IModel {
    void onDestory();
}
