/*
 * Accepts one TCP connection on a given port and exchanges serialized AbstractMessage objects over
 * it. The constructor opens the listening socket. run blocks in accept, builds the object streams,
 * then loops on receiveMessage, which reads each message and calls its execute method until an
 * exception clears the connected flag. sendMessage writes to the same output stream, so it works
 * only after run has created that stream. When the loop ends, run closes both the listening socket
 * and the client socket.
 */
package com.lanlelia.gamelib;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.JOptionPane;

public class ServerThread extends Thread
{
	 private ServerSocket serverSocket;
	 private Socket clientSocket;
	 private DatagramSocket udpsocket;
	 public ObjectInputStream in;
	 public ObjectOutputStream out;
	 private DatagramPacket datatosend,datareceived;	 
	 private boolean isClientConencted=false;
	
	  public ServerThread(int port) throws IOException {
		  

	    try {
	    serverSocket = new ServerSocket(port);
	    }catch (IOException e) {
	      e.printStackTrace();
	      throw e;
	    }
	  }
		  
	
	  public void run() {
	    try {
	      // accept blocks this thread until a client connects; if it throws, the flag stays false,
	      // the receive loop is skipped and the sockets are closed at once.
	      clientSocket = serverSocket.accept();
	      isClientConencted=true;
	      
	      // The output stream is built before the input stream because ObjectInputStream's
	      // constructor blocks until it reads the peer's stream header; if both ends opened input
	      // first, each would wait for the other.
	      out = new ObjectOutputStream(clientSocket.getOutputStream());
	      in = new ObjectInputStream(clientSocket.getInputStream());
	      // The filter is installed before the first readObject, so every incoming object graph is
	      // checked against the shared message filter.
	      in.setObjectInputFilter(AbstractClient.MESSAGE_FILTER);
	      
	    } catch (IOException e) {
	      e.printStackTrace();
	    }	
	
	    while (isClientConencted) {  
	    	  receiveMessage();
	          
	      }
	    try {
	      serverSocket.close();
	      if (clientSocket != null)
	        clientSocket.close();
	    } catch (IOException e) {
	      e.printStackTrace();
	    }
	      
		

	  }
	
	  
	  public void receiveMessage() 
		{
		  AbstractMessage recMessage=null;
		  try  
	      { 
			     
	              recMessage = (AbstractMessage) in.readObject();
	               recMessage.execute(); 
	               
	              System.out.println("server receives message from "+recMessage.senderID);
	       
	      }  
	        
	      catch(Exception e)  
	      {
	    	  // Any failure ends the session, including a failed read, a failed cast to
	    	  // AbstractMessage or an exception thrown by execute.
	    	  isClientConencted=false;
	    	  JOptionPane.showMessageDialog(null,
						      		  "erreur"+e.getMessage()+"\n\n"
						      				+" un client s est deconnect\ufffd", 
						      			  " Connection Error",
						      		         JOptionPane.ERROR_MESSAGE);
	      }  

		}

	
	
	public void sendMessage(int id, AbstractMessage msg) {
	}
	
	  public void sendMessage(AbstractMessage msg) {
		  
		  try  
	      { 
			  out.writeObject(msg);
		      out.flush();  
		      // reset clears the stream's table of objects already written, so sending the same
		      // message object again after changing it writes its new state in full rather than a
		      // back-reference.
		      out.reset();
		      
		      System.out.println("server sends message");
	      }  
	        
	      catch(IOException e)  
	      {  
	    	  JOptionPane.showMessageDialog(null, 
						      				   "Server error : An error occurred while attempting to transmit data across the network connection; " +
						      				   "the remote machine may\n" +
						      				   "have crashed, " +
						      				   "or the remote player may have " +
						      				   "terminated the game. " +
						      				   "The error returned is as follows:\n\n" + e.getMessage() +
						      				   "\n\nThis game will now terminate.", 
						      				   " Connection Error",
						      		           JOptionPane.ERROR_MESSAGE);
	      }  
		  
		}
	
	
	public static void main(String[] args) {
	}
	
	public boolean isClientConencted(){return isClientConencted;}
	
	
	
}
