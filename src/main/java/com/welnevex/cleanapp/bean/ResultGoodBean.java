/*
 * An empty type with no fields or methods of its own.
 */
package com.welnevex.cleanapp.bean;

public class ResultGoodBean {
}
