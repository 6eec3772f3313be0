package co.telnofen.shangcheng.bean;

/**
 * Answer of user/signin.
 */
public class Register extends CodeMsg {
}
