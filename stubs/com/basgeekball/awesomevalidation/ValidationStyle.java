// Stand-in for the form validation library's style enum (the library is not served here): only the
// style the app names.
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    BASIC
}
