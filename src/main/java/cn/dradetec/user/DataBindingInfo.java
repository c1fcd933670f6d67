/*
 * Declares an empty public class with no fields or methods.
 */
package cn.dradetec.user;

public class DataBindingInfo {
}
