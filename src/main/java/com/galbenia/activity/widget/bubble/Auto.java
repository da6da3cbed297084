package com.galbenia.activity.widget.bubble;

/**
 *
 * @Description: 自动运动模式
 */
public enum Auto {
    /**
     * 自动环绕状态
     */
    AROUND,
    /**
     * 自动上下
     */
    UP_AND_DOWN,

    /**
     * 向左右
     */
    LEFT_AND_RIGHT,;
}
