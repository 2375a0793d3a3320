/*
 * Holds one name given at construction and returns it from getUsername.
 */
package com.evveza.spaceinvadersdeluxe;

    public class User {

        private String fullname;

        public User(String fullname){
            this.fullname = fullname;
        }


        public String getUsername(){
            return fullname;
        }
    }
