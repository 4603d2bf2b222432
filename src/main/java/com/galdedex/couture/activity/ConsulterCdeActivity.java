package com.galdedex.couture.activity;

/**
 * Placeholder so that the home screens compile on this branch; the screen itself is written on
 * another branch (orders), whose version replaces this one.
 */
public class ConsulterCdeActivity extends b.b.c.l {
}
