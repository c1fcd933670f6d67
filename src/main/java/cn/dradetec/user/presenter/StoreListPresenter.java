/*
 * Placeholder class with no members or behaviour.
 */
package cn.dradetec.user.presenter;

public class StoreListPresenter {
}
