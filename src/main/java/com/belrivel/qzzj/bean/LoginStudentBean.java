package com.belrivel.qzzj.bean;

/**
 * The student login answers the same fields as the teacher login.
 */
public class LoginStudentBean extends LoginTeacherBean {
}
