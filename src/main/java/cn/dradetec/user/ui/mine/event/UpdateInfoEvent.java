package cn.dradetec.user.ui.mine.event;

/**
 * @Description 更新个人信息
 */
public class UpdateInfoEvent {
}
