// Stand-in for AgentWeb 1.x/2.x in this project.
package com.just.agentweb;

public class AgentWebConfig {
    public static boolean DEBUG = false;
}
