/*
 * Holds an injected DataManager but has no methods, so it issues no requests.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import javax.inject.Inject;

public class OperatorApplyPresenter{

    private DataManager dataManager;

    @Inject
    public OperatorApplyPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }



}
