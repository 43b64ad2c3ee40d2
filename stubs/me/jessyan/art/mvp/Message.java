// Stand-in for MVPArt (me.jessyan.art) in this project: a message a presenter hands to its view.
package me.jessyan.art.mvp;

public class Message {
}
