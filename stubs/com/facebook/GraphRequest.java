package com.facebook;

/**
 * Stand-in for the social SDK's request type; the app only names it.
 */
public class GraphRequest {
}
