/*
 * Holds the task center's reward tiers and new-user tasks as two lists of nested beans with
 * read-only getters.
 */
package com.torvenix.bamenshenqi.usercenter.bean;

import java.util.List;

/** The task center's rewards and the new-user tasks. */
public class TaskCenterInfo {
    /**
     * Neither list has a default, so either getter returns null when the field was never filled.
     */
    private List<TaskRewardListBean> taskRewardList;
    private List<TaskNewUserListBean> taskNewUserList;

    public List<TaskRewardListBean> getTaskRewardList() {
        return taskRewardList;
    }

    public List<TaskNewUserListBean> getTaskNewUserList() {
        return taskNewUserList;
    }

    /**
     * One reward entry: its task id, the condition text and an integer amount, which reads 0 when
     * unset.
     */
    public static class TaskRewardListBean {
        private int taskId;
        private String condition;
        private int amount;

        public int getTaskId() {
            return taskId;
        }

        public String getCondition() {
            return condition;
        }

        public int getAmount() {
            return amount;
        }
    }

    public static class TaskNewUserListBean {
        private int taskId;
        private String code;

        public int getTaskId() {
            return taskId;
        }

        public String getCode() {
            return code;
        }
    }
}
