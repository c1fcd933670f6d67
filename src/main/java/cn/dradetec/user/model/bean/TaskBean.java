/*
 * Holds a task's name, code, type, target and keep time with getters and setters and no logic;
 * which number means which kind of task is fixed only by the class comment.
 */
package cn.dradetec.user.model.bean;

/**
 * A game task: type 2 browse, 3 open a page, 4 share; targetKey and targetId tell what to
 * open; keepTime is how many seconds the page must stay open; code reports the task as done.
 */
public class TaskBean {

    private String name;
    private String code;
    /**
     * type and keepTime are ints, so both are 0 when never set; 0 is none of the listed types, and
     * a keepTime of 0 asks for zero seconds.
     */
    private int type;
    private String targetKey;
    private String targetId;
    private int keepTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTargetKey() {
        return targetKey;
    }

    public void setTargetKey(String targetKey) {
        this.targetKey = targetKey;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getKeepTime() {
        return keepTime;
    }

    public void setKeepTime(int keepTime) {
        this.keepTime = keepTime;
    }
}
