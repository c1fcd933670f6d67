package cn.dradetec.user.model.bean;

/**
 * A page of a shop's reviews (comment/getCommentList). Nothing in the app reads its content.
 */
public class CommentBean {
}
