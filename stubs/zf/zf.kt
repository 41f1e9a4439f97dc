// Stand-in for the Dagger/Hilt module marker interface that R8 shrank to zf.c_2.
package zf

interface c_2
