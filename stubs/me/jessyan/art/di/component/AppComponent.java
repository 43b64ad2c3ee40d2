// Stand-in for MVPArt (me.jessyan.art) in this project: the app-wide objects presenters ask for.
package me.jessyan.art.di.component;

import me.jessyan.art.mvp.RepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AppComponent {
    private final RepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;

    public AppComponent(RepositoryManager repositoryManager, RxErrorHandler rxErrorHandler) {
        mRepositoryManager = repositoryManager;
        mRxErrorHandler = rxErrorHandler;
    }

    public RepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }
}
