#!/bin/sh
# Stand-in for the server's environment script: prints the environment it was started with.
env
